package br.com.systech.classes.beans;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the ERP's customer/supplier bean; equal by code. A new Cliente() has code 0 (none). */
public class Cliente {

	private int codigo;
	private String nome, cnpj, cpf, ie, endereco, numero, complemento, bairro;
	private CidadeIbge cidadeIbge;

	public Cliente() {
	}

	public Cliente(ResultSet rs) throws SQLException {
		codigo = rs.getInt("codigo");
		nome = rs.getString("nome");
		cnpj = rs.getString("cnpj");
		cpf = rs.getString("cpf");
		ie = rs.getString("ie");
		endereco = rs.getString("endereco");
		numero = rs.getString("numero");
		complemento = rs.getString("complemento");
		bairro = rs.getString("bairro");
		cidadeIbge = CidadeIbge.de(rs);
	}

	public int getCodigo() { return codigo; }
	public String getNome() { return nome; }
	public String getCnpj() { return cnpj; }
	public String getCpf() { return cpf; }
	public String getIe() { return ie; }
	public String getEndereco() { return endereco; }
	public String getNumero() { return numero; }
	public String getComplemento() { return complemento; }
	public String getBairro() { return bairro; }
	public CidadeIbge getCidadeIbge() { return cidadeIbge; }

	@Override
	public boolean equals(Object outro) {
		return outro instanceof Cliente && ((Cliente) outro).codigo == codigo;
	}

	@Override
	public int hashCode() {
		return codigo;
	}
}
