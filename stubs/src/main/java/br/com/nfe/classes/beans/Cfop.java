package br.com.nfe.classes.beans;

/** Stand-in for the ERP's CFOP bean. */
public class Cfop {

	private final String cfop;

	public Cfop(String cfop) {
		this.cfop = cfop;
	}

	public String getCfop() {
		return cfop;
	}
}
