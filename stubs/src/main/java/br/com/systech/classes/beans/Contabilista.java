package br.com.systech.classes.beans;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the ERP's accountant bean. */
public class Contabilista {

	private final String nome, cpf, crc, cnpj, cep, endereco, numero, bairro, fone, email;
	private final CidadeIbge cidadeIbge;

	public Contabilista(ResultSet rs) throws SQLException {
		nome = rs.getString("nome");
		cpf = rs.getString("cpf");
		crc = rs.getString("crc");
		cnpj = rs.getString("cnpj");
		cep = rs.getString("cep");
		endereco = rs.getString("endereco");
		numero = rs.getString("numero");
		bairro = rs.getString("bairro");
		fone = rs.getString("fone");
		email = rs.getString("email");
		cidadeIbge = CidadeIbge.de(rs);
	}

	public String getNome() { return nome; }
	public String getCpf() { return cpf; }
	public String getCrc() { return crc; }
	public String getCnpj() { return cnpj; }
	public String getCep() { return cep; }
	public String getEndereco() { return endereco; }
	public String getNumero() { return numero; }
	public String getBairro() { return bairro; }
	public String getFone() { return fone; }
	public String getEmail() { return email; }
	public CidadeIbge getCidadeIbge() { return cidadeIbge; }
}
