/*
 * Block 0 writes 0000 and 0001, then each 0100, then each 0140 followed by its own children. The
 * lists start empty and are filled through the getters, and an empty list writes nothing.
 */
package br.com.eldenor.efd.contribuicoes.registros.bloco0;

import java.util.ArrayList;
import java.util.List;

public class Bloco0 {

	private Registro0000 registro0000;
	private Registro0001 registro0001;
	private final List<Registro0100> registro0100 = new ArrayList<>();
	private final List<Registro0140> registro0140 = new ArrayList<>();

	public void setRegistro0000(Registro0000 registro0000) { this.registro0000 = registro0000; }
	public void setRegistro0001(Registro0001 registro0001) { this.registro0001 = registro0001; }
	public List<Registro0100> getRegistro0100() { return registro0100; }
	public List<Registro0140> getRegistro0140() { return registro0140; }
}
