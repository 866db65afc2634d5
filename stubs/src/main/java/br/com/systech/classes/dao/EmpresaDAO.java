package br.com.systech.classes.dao;

import br.com.systech.classes.beans.Empresa;

/** Stand-in for the ERP's company DAO. */
public class EmpresaDAO {

	public Empresa get(String codigo) {
		return Conexao.get("SELECT * FROM empresa WHERE codigo = ?", Empresa::new, codigo);
	}
}
