/*
 * Stores one record 0100 as strings set one at a time. Bloco0 keeps these in a list, so there can
 * be several. Values are stored exactly as passed, null and blank included.
 */
package br.com.eldenor.efd.icms.registros.bloco0;

public class Registro0100 {

	private String nome;
	private String cpf;
	private String crc;
	private String cnpj;
	private String cep;
	private String end;
	private String num;
	private String compl;
	private String bairro;
	private String fone;
	private String fax;
	private String email;
	private String cod_mun;

	/**
	 * Each setter overwrites the previous value, so calling one twice keeps only the last.
	 */
	public void setNome(String nome) { this.nome = nome; }
	public void setCpf(String cpf) { this.cpf = cpf; }
	public void setCrc(String crc) { this.crc = crc; }
	public void setCnpj(String cnpj) { this.cnpj = cnpj; }
	public void setCep(String cep) { this.cep = cep; }
	public void setEnd(String end) { this.end = end; }
	public void setNum(String num) { this.num = num; }
	public void setBairro(String bairro) { this.bairro = bairro; }
	public void setFone(String fone) { this.fone = fone; }
	public void setFax(String fax) { this.fax = fax; }
	public void setEmail(String email) { this.email = email; }
	public void setCod_mun(String cod_mun) { this.cod_mun = cod_mun; }
}
