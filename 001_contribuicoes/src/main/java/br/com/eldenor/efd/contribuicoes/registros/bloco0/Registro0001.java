/*
 * Opening record of block 0; ind_mov is its one column.
 */
package br.com.eldenor.efd.contribuicoes.registros.bloco0;

public class Registro0001 {

	private String ind_mov;

	public void setInd_mov(String ind_mov) { this.ind_mov = ind_mov; }
}
