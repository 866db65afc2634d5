package br.com.eldenor.efd.icms;

import br.com.eldenor.efd.icms.registros.blocoG.BlocoG;
import br.com.eldenor.efd.icms.registros.blocoG.RegistroG001;

/** Block G holds only its opening record, without data. */
public class BlocoGTest {

	public static BlocoG preencheBlocoG() {
		BlocoG blocoG = new BlocoG();
		RegistroG001 registroG001 = new RegistroG001();
		registroG001.setInd_mov("1");
		blocoG.setRegistroG001(registroG001);
		return blocoG;
	}
}
