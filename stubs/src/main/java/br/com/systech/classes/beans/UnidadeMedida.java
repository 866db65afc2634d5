package br.com.systech.classes.beans;

import br.com.systech.classes.dao.Conexao;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the ERP's unit of measure bean; equal by code. */
public class UnidadeMedida {

	private final int codigo;
	private final String simbolo, descricao;

	public UnidadeMedida(ResultSet rs) throws SQLException {
		codigo = rs.getInt("codigo");
		simbolo = rs.getString("simbolo");
		descricao = rs.getString("descricao");
	}

	/** Reads the unit whose code is in the codigo_unidade column of another table's row. */
	public static UnidadeMedida de(ResultSet rs) throws SQLException {
		return Conexao.get("SELECT * FROM unidade_medida WHERE codigo = ?", UnidadeMedida::new, rs.getInt("codigo_unidade"));
	}

	public String getSimbolo() { return simbolo; }
	public String getDescricao() { return descricao; }

	@Override
	public boolean equals(Object outro) {
		return outro instanceof UnidadeMedida && ((UnidadeMedida) outro).codigo == codigo;
	}

	@Override
	public int hashCode() {
		return codigo;
	}
}
