package br.com.systech.classes.dao;

import br.com.systech.classes.beans.Cliente;

/** Stand-in for the ERP's customer/supplier DAO. */
public class ClienteDAO {

	public Cliente get(String codigo) {
		return Conexao.get("SELECT * FROM cliente WHERE codigo = ?", Cliente::new, codigo);
	}
}
