/*
 * Stores one record 0150 as strings set one by one. Bloco0 collects these in a list, and the
 * test's expected file has four of them, each opening with its own number.
 */
package br.com.eldenor.efd.icms.registros.bloco0;

public class Registro0150 {

	private String cod_part;
	private String nome;
	private String cod_pais;
	private String cnpj;
	private String cpf;
	private String ie;
	private String cod_mun;
	private String suframa;
	private String end;
	private String num;
	private String compl;
	private String bairro;

	/**
	 * Nothing here checks for duplicates, so two entries with the same cod_part can sit in the
	 * same list.
	 */
	public void setCod_part(String cod_part) { this.cod_part = cod_part; }
	public void setNome(String nome) { this.nome = nome; }
	public void setCod_pais(String cod_pais) { this.cod_pais = cod_pais; }
	public void setCnpj(String cnpj) { this.cnpj = cnpj; }
	public void setCpf(String cpf) { this.cpf = cpf; }
	public void setIe(String ie) { this.ie = ie; }
	public void setCod_mun(String cod_mun) { this.cod_mun = cod_mun; }
	public void setEnd(String end) { this.end = end; }
	public void setNum(String num) { this.num = num; }
	public void setCompl(String compl) { this.compl = compl; }
	public void setBairro(String bairro) { this.bairro = bairro; }
}
