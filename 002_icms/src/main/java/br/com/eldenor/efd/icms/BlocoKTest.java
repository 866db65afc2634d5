package br.com.eldenor.efd.icms;

import br.com.eldenor.efd.icms.registros.blocoK.BlocoK;
import br.com.eldenor.efd.icms.registros.blocoK.RegistroK001;

/** Block K holds only its opening record, without data. */
public class BlocoKTest {

	public static BlocoK preencheBlocoK() {
		BlocoK blocoK = new BlocoK();
		RegistroK001 registroK001 = new RegistroK001();
		registroK001.setInd_mov("1");
		blocoK.setRegistroK001(registroK001);
		return blocoK;
	}
}
