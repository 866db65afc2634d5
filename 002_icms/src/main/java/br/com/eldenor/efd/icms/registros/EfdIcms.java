/*
 * Holds one object per block, 0, B, C, D, E, G, H, K and 1, as the root of the in-memory record
 * tree. Each block is handed in through its own setter and kept by reference, so later changes to
 * that block object show through this root. Nothing here checks or defaults a block, so any block
 * never set stays null.
 */
package br.com.eldenor.efd.icms.registros;

import br.com.eldenor.efd.icms.registros.bloco0.Bloco0;
import br.com.eldenor.efd.icms.registros.bloco1.Bloco1;
import br.com.eldenor.efd.icms.registros.blocoB.BlocoB;
import br.com.eldenor.efd.icms.registros.blocoC.BlocoC;
import br.com.eldenor.efd.icms.registros.blocoD.BlocoD;
import br.com.eldenor.efd.icms.registros.blocoE.BlocoE;
import br.com.eldenor.efd.icms.registros.blocoG.BlocoG;
import br.com.eldenor.efd.icms.registros.blocoH.BlocoH;
import br.com.eldenor.efd.icms.registros.blocoK.BlocoK;

public class EfdIcms {

	/**
	 * Fields run 0, B, C, D, E, G, H, K, 1, the same block order as the file the test expects.
	 */
	private Bloco0 bloco0;
	private BlocoB blocoB;
	private BlocoC blocoC;
	private BlocoD blocoD;
	private BlocoE blocoE;
	private BlocoG blocoG;
	private BlocoH blocoH;
	private BlocoK blocoK;
	private Bloco1 bloco1;

	public void setBloco0(Bloco0 bloco0) { this.bloco0 = bloco0; }
	public void setBlocoB(BlocoB blocoB) { this.blocoB = blocoB; }
	public void setBlocoC(BlocoC blocoC) { this.blocoC = blocoC; }
	public void setBlocoD(BlocoD blocoD) { this.blocoD = blocoD; }
	public void setBlocoE(BlocoE blocoE) { this.blocoE = blocoE; }
	public void setBlocoG(BlocoG blocoG) { this.blocoG = blocoG; }
	public void setBlocoH(BlocoH blocoH) { this.blocoH = blocoH; }
	public void setBlocoK(BlocoK blocoK) { this.blocoK = blocoK; }
	public void setBloco1(Bloco1 bloco1) { this.bloco1 = bloco1; }
}
