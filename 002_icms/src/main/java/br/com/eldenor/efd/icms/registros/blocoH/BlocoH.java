/*
 * Groups block H: the opening H001 and at most one H005, which in turn holds the H010 lines.
 */
package br.com.eldenor.efd.icms.registros.blocoH;

public class BlocoH {

	private RegistroH001 registroH001;
	private RegistroH005 registroH005;

	public void setRegistroH001(RegistroH001 registroH001) { this.registroH001 = registroH001; }
	public void setRegistroH005(RegistroH005 registroH005) { this.registroH005 = registroH005; }
}
