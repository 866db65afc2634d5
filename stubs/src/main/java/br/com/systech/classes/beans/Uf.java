package br.com.systech.classes.beans;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the ERP's state bean: IBGE code and initials. */
public class Uf {

	private final String id_ibge, nome;

	public Uf(ResultSet rs) throws SQLException {
		id_ibge = rs.getString("id_ibge");
		nome = rs.getString("nome");
	}

	public String getId_ibge() { return id_ibge; }
	public String getNome() { return nome; }
}
