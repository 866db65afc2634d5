package br.com.systech.classes.beans;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the ERP's product bean, with its stock and unit cost; equal by code. */
public class Produto {

	private final int codigo;
	private final String descricao;
	private UnidadeMedida unidade;
	private final Ncm ncm;
	private final BigDecimal aliquota_percentual, estoque, preco_custo;

	public Produto(ResultSet rs) throws SQLException {
		codigo = rs.getInt("codigo");
		descricao = rs.getString("descricao");
		unidade = UnidadeMedida.de(rs);
		ncm = new Ncm(rs.getString("codigo_ncm"));
		aliquota_percentual = rs.getBigDecimal("aliquota_percentual");
		estoque = rs.getBigDecimal("estoque");
		preco_custo = rs.getBigDecimal("preco_custo");
	}

	public int getCodigo() { return codigo; }
	public String getDescricao() { return descricao; }
	public UnidadeMedida getUnidade() { return unidade; }
	public void setUnidade(UnidadeMedida unidade) { this.unidade = unidade; }
	public Ncm getNcm() { return ncm; }
	public BigDecimal getAliquota_percentual() { return aliquota_percentual; }
	public BigDecimal getEstoque() { return estoque; }
	public BigDecimal getPreco_custo() { return preco_custo; }

	@Override
	public boolean equals(Object outro) {
		return outro instanceof Produto && ((Produto) outro).codigo == codigo;
	}

	@Override
	public int hashCode() {
		return codigo;
	}
}
