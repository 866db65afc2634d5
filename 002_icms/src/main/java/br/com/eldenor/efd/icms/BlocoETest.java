/*
 * Fills block E with E001 and one E100 holding the SPED-format period dates stored by the
 * constructor, which must run before preencheBlocoE.
 */
package br.com.eldenor.efd.icms;

import br.com.eldenor.efd.icms.registros.blocoE.BlocoE;
import br.com.eldenor.efd.icms.registros.blocoE.RegistroE001;
import br.com.eldenor.efd.icms.registros.blocoE.RegistroE100;

/** Static state set by the constructor, as in the other builders. */
public class BlocoETest {

	private static String dataInicioSPED;
	private static String dataFinalSPED;

	public BlocoETest(String dataInicioSPED, String dataFinalSPED) {
		this.dataInicioSPED = dataInicioSPED;
		this.dataFinalSPED = dataFinalSPED;
	}

	public static BlocoE preencheBlocoE() {
		BlocoE blocoE = new BlocoE();
		RegistroE001 registroE001 = new RegistroE001();
		registroE001.setInd_mov("0");
		blocoE.setRegistroE001(registroE001);
		RegistroE100 registroE100 = new RegistroE100();
		// E100 copies the stored period strings unchanged.
		registroE100.setDt_ini(dataInicioSPED);
		registroE100.setDt_fin(dataFinalSPED);
		blocoE.setRegistroE100(registroE100);
		return blocoE;
	}
}
