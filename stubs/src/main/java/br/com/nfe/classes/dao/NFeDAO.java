package br.com.nfe.classes.dao;

import br.com.nfe.classes.beans.NFE;
import br.com.systech.classes.dao.Conexao;

import java.util.List;

/** Stand-in for the ERP's sales NF-e DAO. */
public class NFeDAO {

	public List<NFE> listarNFE(String inicio, String fim) {
		return Conexao.listar("SELECT * FROM nfe WHERE data_emissao BETWEEN CAST(? AS TIMESTAMP) AND CAST(? AS TIMESTAMP) ORDER BY numero_nfe", NFE::new, inicio, fim);
	}
}
