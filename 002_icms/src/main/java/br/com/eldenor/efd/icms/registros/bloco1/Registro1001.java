/*
 * Holds the single string value of record 1001, stored as given.
 */
package br.com.eldenor.efd.icms.registros.bloco1;

public class Registro1001 {

	private String ind_mov;

	public void setInd_mov(String ind_mov) { this.ind_mov = ind_mov; }
}
