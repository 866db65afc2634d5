/*
 * Holds only I001; if it is left null, the block writes just |I990|1|.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoI;

public class BlocoI {

	private RegistroI001 registroI001;

	public void setRegistroI001(RegistroI001 registroI001) { this.registroI001 = registroI001; }
}
