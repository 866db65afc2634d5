package br.com.systech.classes.beans;

/** Stand-in for the ERP's NCM bean. */
public class Ncm {

	private final String codigoNcm;

	public Ncm(String codigoNcm) {
		this.codigoNcm = codigoNcm;
	}

	public String getCodigoNcm() { return codigoNcm; }
}
