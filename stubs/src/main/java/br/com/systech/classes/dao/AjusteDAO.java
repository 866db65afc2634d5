package br.com.systech.classes.dao;

/** Stand-in for the ERP's settings DAO: reads the ajuste table. */
public class AjusteDAO {

	public String getStringValue(String chave) {
		return Conexao.get("SELECT valor FROM ajuste WHERE chave = ?", rs -> rs.getString(1), chave);
	}

	public boolean getBooleanValue(String chave) {
		return "S".equals(getStringValue(chave));
	}
}
