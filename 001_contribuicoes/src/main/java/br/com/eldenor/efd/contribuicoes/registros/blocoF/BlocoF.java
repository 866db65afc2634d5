/*
 * Holds only F001; if it is left null, the block writes just |F990|1|.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoF;

public class BlocoF {

	private RegistroF001 registroF001;

	public void setRegistroF001(RegistroF001 registroF001) { this.registroF001 = registroF001; }
}
