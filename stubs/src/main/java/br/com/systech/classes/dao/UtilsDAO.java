package br.com.systech.classes.dao;

import br.com.nfe.classes.beans.NFCE;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.Produto;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the ERP's period queries. Bounds come as "yyyy-MM-dd 00:00:00", or their first 10
 * characters for the NFC-e queries.
 */
public class UtilsDAO {

	private static final Set<String> COLUNAS_PAGAMENTO = Set.of("VALOR_CREDITO", "VALOR_DEBITO", "VALOR_PIX");
	private static final String PERIODO = " BETWEEN CAST(? AS TIMESTAMP) AND CAST(? AS TIMESTAMP)";
	private static final String PERIODO_DIA = " BETWEEN CAST(? AS DATE) AND CAST(? AS DATE)";

	public boolean existeRefNFe(String inicio, String fim) {
		return Conexao.get("SELECT COUNT(*) FROM nfe WHERE refnfe <> '' AND data_emissao" + PERIODO, rs -> rs.getInt(1), inicio, fim) > 0;
	}

	public List<Cliente> listarFornecedorPorPeriodo(String inicio, String fim) {
		return Conexao.listar("SELECT * FROM cliente WHERE codigo IN (SELECT codigo_cliente_fornecedor FROM nfe_compra WHERE data_digitacao" + PERIODO + ")", Cliente::new, inicio, fim);
	}

	public List<Cliente> listarClientePorPeriodo(String inicio, String fim) {
		return Conexao.listar("SELECT * FROM cliente WHERE codigo IN (SELECT codigo_cliente_fornecedor FROM nfe WHERE data_emissao" + PERIODO + ")", Cliente::new, inicio, fim);
	}

	public BigDecimal getValorFormaPagamentoEletronico(String coluna, String inicio, String fim) {
		if (!COLUNAS_PAGAMENTO.contains(coluna)) {
			throw new IllegalArgumentException("Coluna de pagamento desconhecida: " + coluna);
		}
		return Conexao.get("SELECT COALESCE(SUM(" + coluna + "), 0) FROM nfce WHERE data_emissao" + PERIODO_DIA, rs -> rs.getBigDecimal(1), inicio, fim);
	}

	public List<NFCE> listarNFCePorPeriodo(String inicio, String fim) {
		return Conexao.listar("SELECT * FROM nfce WHERE data_emissao" + PERIODO_DIA + " ORDER BY numero_nfe", NFCE::new, inicio, fim);
	}

	public List<Produto> listarProdutosEmEstoque() {
		return Conexao.listar("SELECT * FROM produto WHERE estoque > 0 ORDER BY codigo", Produto::new);
	}
}
