/*
 * Root of the output tree, with setters only: the generator reads these private fields by
 * reflection, so the order reflection lists them sets the block order. The main test expects that
 * order to be 0, C, D, F, I, M, P, 1 and then block 9. A block left null writes nothing at all,
 * not even its x990 line.
 */
package br.com.eldenor.efd.contribuicoes.registros;

import br.com.eldenor.efd.contribuicoes.registros.bloco0.Bloco0;
import br.com.eldenor.efd.contribuicoes.registros.blocoC.BlocoC;
import br.com.eldenor.efd.contribuicoes.registros.blocoD.BlocoD;
import br.com.eldenor.efd.contribuicoes.registros.blocoF.BlocoF;
import br.com.eldenor.efd.contribuicoes.registros.blocoI.BlocoI;
import br.com.eldenor.efd.contribuicoes.registros.blocoM.BlocoM;
import br.com.eldenor.efd.contribuicoes.registros.blocoP.BlocoP;
import br.com.eldenor.efd.contribuicoes.registros.bloco1.Bloco1;

public class EfdContribuicoes {

	private Bloco0 bloco0;
	private BlocoC blocoC;
	private BlocoD blocoD;
	private BlocoF blocoF;
	private BlocoI blocoI;
	private BlocoM blocoM;
	private BlocoP blocoP;
	private Bloco1 bloco1;

	public void setBloco0(Bloco0 bloco0) { this.bloco0 = bloco0; }
	public void setBlocoC(BlocoC blocoC) { this.blocoC = blocoC; }
	public void setBlocoD(BlocoD blocoD) { this.blocoD = blocoD; }
	public void setBlocoF(BlocoF blocoF) { this.blocoF = blocoF; }
	public void setBlocoI(BlocoI blocoI) { this.blocoI = blocoI; }
	public void setBlocoM(BlocoM blocoM) { this.blocoM = blocoM; }
	public void setBlocoP(BlocoP blocoP) { this.blocoP = blocoP; }
	public void setBloco1(Bloco1 bloco1) { this.bloco1 = bloco1; }
}
