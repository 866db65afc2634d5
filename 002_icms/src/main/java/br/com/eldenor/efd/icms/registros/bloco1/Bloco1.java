/*
 * Groups block 1. Records 1001 and 1010 are single and replaced by setters. Records 1601 build up
 * in a final list that callers fill through the getter.
 */
package br.com.eldenor.efd.icms.registros.bloco1;

import java.util.ArrayList;
import java.util.List;

public class Bloco1 {

	private Registro1001 registro1001;
	private Registro1010 registro1010;
	private final List<Registro1601> registro1601 = new ArrayList<>();

	public void setRegistro1001(Registro1001 registro1001) { this.registro1001 = registro1001; }
	public void setRegistro1010(Registro1010 registro1010) { this.registro1010 = registro1010; }
	public List<Registro1601> getRegistro1601() { return registro1601; }
}
