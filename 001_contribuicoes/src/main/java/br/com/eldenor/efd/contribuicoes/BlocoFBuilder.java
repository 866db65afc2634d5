/*
 * Builds block F holding only its opening F001 record; unlike blocks C and D it needs no
 * constructor or stored state.
 */
package br.com.eldenor.efd.contribuicoes;

import br.com.eldenor.efd.contribuicoes.registros.blocoF.BlocoF;
import br.com.eldenor.efd.contribuicoes.registros.blocoF.RegistroF001;

public class BlocoFBuilder {

    public static BlocoF preencheBlocoF(){

        BlocoF r = new BlocoF();

        r = preencheRegistroF001(r);

        return r;
    }


    private static BlocoF preencheRegistroF001(BlocoF r) {

        RegistroF001 registroF001 = new RegistroF001();

        // Set to "1", and no further F records are added, unlike the "0" used in blocks C and D
        // where a 010 record follows.
        registroF001.setInd_mov("1");

        r.setRegistroF001(registroF001);

        return r;
    }

}
