/*
 * Opening record of block P; ind_mov is its one column.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoP;

public class RegistroP001 {

	private String ind_mov;

	public void setInd_mov(String ind_mov) { this.ind_mov = ind_mov; }
}
