/*
 * Holds only P001; if it is left null, the block writes just |P990|1|.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoP;

public class BlocoP {

	private RegistroP001 registroP001;

	public void setRegistroP001(RegistroP001 registroP001) { this.registroP001 = registroP001; }
}
