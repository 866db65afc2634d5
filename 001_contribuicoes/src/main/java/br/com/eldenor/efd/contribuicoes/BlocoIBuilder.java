package br.com.eldenor.efd.contribuicoes;

import br.com.eldenor.efd.contribuicoes.registros.blocoI.BlocoI;
import br.com.eldenor.efd.contribuicoes.registros.blocoI.RegistroI001;

/** Block I holds only its opening record. */
public class BlocoIBuilder {

	public static BlocoI preencheBlocoI() {
		BlocoI r = new BlocoI();
		r = preencheRegistroI001(r);
		return r;
	}

	private static BlocoI preencheRegistroI001(BlocoI r) {
		RegistroI001 registroI001 = new RegistroI001();
		registroI001.setInd_mov("1");
		r.setRegistroI001(registroI001);
		return r;
	}
}
