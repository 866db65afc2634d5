/*
 * Holds only 1001; if it is left null, the block writes just |1990|1|.
 */
package br.com.eldenor.efd.contribuicoes.registros.bloco1;

public class Bloco1 {

	private Registro1001 registro1001;

	public void setRegistro1001(Registro1001 registro1001) { this.registro1001 = registro1001; }
}
