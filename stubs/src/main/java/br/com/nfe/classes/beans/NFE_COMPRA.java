package br.com.nfe.classes.beans;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the ERP's purchase NF-e bean: an NF-e with the purchase totals. */
public class NFE_COMPRA extends NFE {

	private final BigDecimal outro_vlr, icms_st_bc, icms_st_vlr, ipi_vlr, pis_vlr, cofins_vlr;

	public NFE_COMPRA(ResultSet rs) throws SQLException {
		super(rs);
		outro_vlr = rs.getBigDecimal("outro_vlr");
		icms_st_bc = rs.getBigDecimal("icms_st_bc");
		icms_st_vlr = rs.getBigDecimal("icms_st_vlr");
		ipi_vlr = rs.getBigDecimal("ipi_vlr");
		pis_vlr = rs.getBigDecimal("pis_vlr");
		cofins_vlr = rs.getBigDecimal("cofins_vlr");
	}

	public BigDecimal getOutro_vlr() { return outro_vlr; }
	public BigDecimal getIcms_st_bc() { return icms_st_bc; }
	public BigDecimal getIcms_st_vlr() { return icms_st_vlr; }
	public BigDecimal getIpi_vlr() { return ipi_vlr; }
	public BigDecimal getPis_vlr() { return pis_vlr; }
	public BigDecimal getCofins_vlr() { return cofins_vlr; }
}
