package br.com.eldenor.efd.contribuicoes;

import br.com.eldenor.efd.contribuicoes.registros.blocoP.BlocoP;
import br.com.eldenor.efd.contribuicoes.registros.blocoP.RegistroP001;

/**
 * Monta o Bloco P (apuracao CPRB) automaticamente.
 *
 * Preenche apenas o registro de abertura P001 com IND_MOV=1.
 */
public class BlocoPBuilder {

	public static BlocoP preencheBlocoP() {
		BlocoP blocoP = new BlocoP();
		blocoP = preencheRegistroP001(blocoP);
		return blocoP;
	}

	private static BlocoP preencheRegistroP001(BlocoP blocoP) {
		RegistroP001 registroP001 = new RegistroP001();
		// IND_MOV is always "1" here; no P records are added.
		registroP001.setInd_mov("1");
		blocoP.setRegistroP001(registroP001);
		return blocoP;
	}
}
