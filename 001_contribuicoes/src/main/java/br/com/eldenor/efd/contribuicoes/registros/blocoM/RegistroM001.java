/*
 * Opening record of block M; ind_mov is its one column.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoM;

public class RegistroM001 {

	private String ind_mov;

	public void setInd_mov(String ind_mov) { this.ind_mov = ind_mov; }
}
