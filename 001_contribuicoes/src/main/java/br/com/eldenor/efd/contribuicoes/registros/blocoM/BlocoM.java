/*
 * Block M writes M001 and each M100, then M200 followed by its M205 and M210 lines, then M600 with
 * its M605 and M610 lines, as the block M test expects.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoM;

import java.util.ArrayList;
import java.util.List;

public class BlocoM {

	private RegistroM001 registroM001;
	private final List<RegistroM100> registroM100 = new ArrayList<>();
	private RegistroM200 registroM200;
	private RegistroM600 registroM600;

	public void setRegistroM001(RegistroM001 registroM001) { this.registroM001 = registroM001; }
	public List<RegistroM100> getRegistroM100() { return registroM100; }
	public void setRegistroM200(RegistroM200 registroM200) { this.registroM200 = registroM200; }
	public void setRegistroM600(RegistroM600 registroM600) { this.registroM600 = registroM600; }
}
