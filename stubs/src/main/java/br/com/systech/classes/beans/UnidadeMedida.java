package br.com.systech.classes.beans;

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
