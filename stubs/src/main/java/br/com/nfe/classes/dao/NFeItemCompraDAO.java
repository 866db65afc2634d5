package br.com.nfe.classes.dao;

import br.com.nfe.classes.beans.NFE_ITEM_COMPRA;
import br.com.systech.classes.dao.Conexao;

import java.util.List;

/** Stand-in for the ERP's purchase item DAO. */
public class NFeItemCompraDAO {

	public List<NFE_ITEM_COMPRA> listarPorNumeroNfe(String numero) {
		return Conexao.listar("SELECT * FROM nfe_item_compra WHERE numero_nfe = ? ORDER BY item", NFE_ITEM_COMPRA::new, numero);
	}
}
