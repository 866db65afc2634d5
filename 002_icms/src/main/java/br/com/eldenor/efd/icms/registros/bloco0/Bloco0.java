/*
 * Groups the records of block 0. Records 0000 and 0001 are single and are replaced by their
 * setters. Records 0100, 0150, 0190, 0200 and 0450 live in lists created once, which callers fill
 * through getters that return the field itself, not a copy.
 */
package br.com.eldenor.efd.icms.registros.bloco0;

import java.util.ArrayList;
import java.util.List;

public class Bloco0 {

	private Registro0000 registro0000;
	private Registro0001 registro0001;
	/**
	 * Final and never null, so callers can add to it without first creating or checking it.
	 */
	private final List<Registro0100> registro0100 = new ArrayList<>();
	private final List<Registro0150> registro0150 = new ArrayList<>();
	private final List<Registro0190> registro0190 = new ArrayList<>();
	private final List<Registro0200> registro0200 = new ArrayList<>();
	private final List<Registro0450> registro0450 = new ArrayList<>();

	public void setRegistro0000(Registro0000 registro0000) { this.registro0000 = registro0000; }
	public void setRegistro0001(Registro0001 registro0001) { this.registro0001 = registro0001; }
	public List<Registro0100> getRegistro0100() { return registro0100; }
	public List<Registro0150> getRegistro0150() { return registro0150; }
	public List<Registro0190> getRegistro0190() { return registro0190; }
	public List<Registro0200> getRegistro0200() { return registro0200; }
	public List<Registro0450> getRegistro0450() { return registro0450; }
}
