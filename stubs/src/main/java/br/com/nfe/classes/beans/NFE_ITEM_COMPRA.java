package br.com.nfe.classes.beans;

import br.com.systech.classes.beans.Produto;
import br.com.systech.classes.beans.UnidadeMedida;
import br.com.systech.classes.dao.Conexao;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the ERP's purchase item bean, read from a row of nfe_item_compra. */
public class NFE_ITEM_COMPRA {

	private final int item;
	private final Produto codigo_produto;
	private final UnidadeMedida codigo_unidade;
	private final String icms_cst;
	private final Cfop codigo_cfop;
	private final BigDecimal quantidade, vlr_total, vlr_desconto, icms_bc, icms_perc, icms_vlr, icms_st_bc, icms_st_perc, icms_st_vlr;

	public NFE_ITEM_COMPRA(ResultSet rs) throws SQLException {
		item = rs.getInt("item");
		codigo_produto = Conexao.get("SELECT * FROM produto WHERE codigo = ?", Produto::new, rs.getInt("codigo_produto"));
		codigo_unidade = UnidadeMedida.de(rs);
		icms_cst = rs.getString("icms_cst");
		codigo_cfop = new Cfop(rs.getString("cfop"));
		quantidade = rs.getBigDecimal("quantidade");
		vlr_total = rs.getBigDecimal("vlr_total");
		vlr_desconto = rs.getBigDecimal("vlr_desconto");
		icms_bc = rs.getBigDecimal("icms_bc");
		icms_perc = rs.getBigDecimal("icms_perc");
		icms_vlr = rs.getBigDecimal("icms_vlr");
		icms_st_bc = rs.getBigDecimal("icms_st_bc");
		icms_st_perc = rs.getBigDecimal("icms_st_perc");
		icms_st_vlr = rs.getBigDecimal("icms_st_vlr");
	}

	public int getItem() { return item; }
	public Produto getCodigo_produto() { return codigo_produto; }
	public UnidadeMedida getCodigo_unidade() { return codigo_unidade; }
	public String getIcms_cst() { return icms_cst; }
	public Cfop getCodigo_cfop() { return codigo_cfop; }
	public BigDecimal getQuantidade() { return quantidade; }
	public BigDecimal getVlr_total() { return vlr_total; }
	public BigDecimal getVlr_desconto() { return vlr_desconto; }
	public BigDecimal getIcms_bc() { return icms_bc; }
	public BigDecimal getIcms_perc() { return icms_perc; }
	public BigDecimal getIcms_vlr() { return icms_vlr; }
	public BigDecimal getIcms_st_bc() { return icms_st_bc; }
	public BigDecimal getIcms_st_perc() { return icms_st_perc; }
	public BigDecimal getIcms_st_vlr() { return icms_st_vlr; }
}
