/*
 * Record with eight columns; im and suframa have no setter and stay empty. Its four lists are
 * written right after its own line: all the 0150 entries first, then 0190, 0200 and 0450, none
 * with children. Each listed record therefore sits under the 0140 line it belongs to.
 */
package br.com.eldenor.efd.contribuicoes.registros.bloco0;

import java.util.ArrayList;
import java.util.List;

public class Registro0140 {

	private String cod_est;
	private String nome;
	private String cnpj;
	private String uf;
	private String ie;
	private String cod_mun;
	private String im;
	private String suframa;
	private final List<Registro0150> registro0150 = new ArrayList<>();
	private final List<Registro0190> registro0190 = new ArrayList<>();
	private final List<Registro0200> registro0200 = new ArrayList<>();
	private final List<Registro0450> registro0450 = new ArrayList<>();

	public void setCod_est(String cod_est) { this.cod_est = cod_est; }
	public void setNome(String nome) { this.nome = nome; }
	public void setCnpj(String cnpj) { this.cnpj = cnpj; }
	public void setUf(String uf) { this.uf = uf; }
	public void setIe(String ie) { this.ie = ie; }
	public void setCod_mun(String cod_mun) { this.cod_mun = cod_mun; }
	public List<Registro0150> getRegistro0150() { return registro0150; }
	public List<Registro0190> getRegistro0190() { return registro0190; }
	public List<Registro0200> getRegistro0200() { return registro0200; }
	public List<Registro0450> getRegistro0450() { return registro0450; }
}
