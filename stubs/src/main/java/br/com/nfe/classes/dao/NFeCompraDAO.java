package br.com.nfe.classes.dao;

import br.com.nfe.classes.beans.NFE_COMPRA;
import br.com.systech.classes.dao.Conexao;

import java.util.List;

/** Stand-in for the ERP's purchase NF-e DAO: purchases entered in the period. */
public class NFeCompraDAO {

	public List<NFE_COMPRA> listarNFECompra(String inicio, String fim) {
		return Conexao.listar("SELECT * FROM nfe_compra WHERE data_digitacao BETWEEN CAST(? AS TIMESTAMP) AND CAST(? AS TIMESTAMP) ORDER BY numero_nfe", NFE_COMPRA::new, inicio, fim);
	}
}
