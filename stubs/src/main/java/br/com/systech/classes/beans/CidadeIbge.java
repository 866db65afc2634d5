package br.com.systech.classes.beans;

import br.com.systech.classes.dao.Conexao;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the ERP's city bean: IBGE code and state. */
public class CidadeIbge {

	private final String codigo_ibge;
	private final Uf uf;

	public CidadeIbge(ResultSet rs) throws SQLException {
		codigo_ibge = rs.getString("codigo_ibge");
		uf = Conexao.get("SELECT * FROM uf WHERE id_ibge = ?", Uf::new, rs.getString("id_uf"));
	}

	/** Reads the city whose code is in the codigo_ibge column of another table's row. */
	static CidadeIbge de(ResultSet rs) throws SQLException {
		return Conexao.get("SELECT * FROM cidade_ibge WHERE codigo_ibge = ?", CidadeIbge::new, rs.getString("codigo_ibge"));
	}

	public String getCodigo_ibge() { return codigo_ibge; }
	public Uf getUf() { return uf; }
}
