package br.com.eldenor.efd.icms;

import br.com.eldenor.efd.icms.registros.blocoD.BlocoD;
import br.com.eldenor.efd.icms.registros.blocoD.RegistroD001;

/** Block D holds only its opening record, without data. */
public class BlocoDTest {

	public static BlocoD preencheBlocoD() {
		BlocoD blocoD = new BlocoD();
		RegistroD001 registroD001 = new RegistroD001();
		registroD001.setInd_mov("1");
		blocoD.setRegistroD001(registroD001);
		return blocoD;
	}
}
