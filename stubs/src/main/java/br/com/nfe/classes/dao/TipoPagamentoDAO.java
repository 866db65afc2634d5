package br.com.nfe.classes.dao;

import br.com.nfe.classes.beans.TipoPagamento;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.dao.ClienteDAO;
import br.com.systech.classes.dao.Conexao;

/** Stand-in for the ERP's payment type DAO; the operator comes from the given ClienteDAO. */
public class TipoPagamentoDAO {

	private final ClienteDAO clienteDAO;

	public TipoPagamentoDAO(ClienteDAO clienteDAO) {
		this.clienteDAO = clienteDAO;
	}

	public TipoPagamento getPorCodigoAuxiliar(String codigoAuxiliar) {
		return Conexao.get("SELECT codigo_operadora FROM tipo_pagamento WHERE codigo_auxiliar = ?", rs -> {
			int operadora = rs.getInt(1);
			return new TipoPagamento(operadora == 0 ? new Cliente() : clienteDAO.get(String.valueOf(operadora)));
		}, codigoAuxiliar);
	}
}
