/*
 * Builds block D with its opening D001 record and a single D010 record carrying the company's
 * CNPJ. The constructor stores the company in a static field read by preencheBlocoD, so it must
 * run before that call.
 */
package br.com.eldenor.efd.contribuicoes;

import br.com.eldenor.efd.contribuicoes.registros.blocoD.BlocoD;
import br.com.eldenor.efd.contribuicoes.registros.blocoD.RegistroD001;
import br.com.eldenor.efd.contribuicoes.registros.blocoD.RegistroD010;
import br.com.systech.classes.beans.Empresa;

public class BlocoDBuilder {

    private static Empresa empresa;


    public BlocoDBuilder(Empresa empresa){
        BlocoDBuilder.empresa = empresa;
    }

    /**
     * Adds D001 before D010; each helper returns the same block it was given.
     */
    public static BlocoD preencheBlocoD() {

        BlocoD r = new BlocoD();

        r = preencheRegistroD001(r);
        r = preencheRegistroD010(r);

        return r;
    }

    private static BlocoD preencheRegistroD001(BlocoD r) {

        RegistroD001 registroD001 = new RegistroD001();

        // "0": the D010 record follows.
        registroD001.setInd_mov("0");

        r.setRegistroD001(registroD001);

        return r;

    }

    private static BlocoD preencheRegistroD010(BlocoD r) {

        RegistroD010 registroD010 = new RegistroD010();

        registroD010.setCnpj(empresa.getCnpj());

        r.getRegistroD010().add(registroD010);

        return r;
    }
}
