package br.com.eldenor.efd.icms;

import br.com.eldenor.efd.icms.registros.blocoB.BlocoB;
import br.com.eldenor.efd.icms.registros.blocoB.RegistroB001;

/** Block B holds only its opening record, without data. */
public class BlocoBTest {

	public static BlocoB preencheBlocoB() {
		BlocoB blocoB = new BlocoB();
		RegistroB001 registroB001 = new RegistroB001();
		registroB001.setInd_mov("1");
		blocoB.setRegistroB001(registroB001);
		return blocoB;
	}
}
