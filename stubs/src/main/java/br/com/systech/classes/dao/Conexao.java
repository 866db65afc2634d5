package br.com.systech.classes.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ERP's database access: one embedded H2 connection whose URL is a setting; the
 * schema (schema.sql) is created on the first connection.
 */
public class Conexao {

	private static String url = "jdbc:h2:./dados/erp";
	private static Connection conexao;

	public interface Leitor<T> {
		T ler(ResultSet rs) throws SQLException;
	}

	public static void setUrl(String novaUrl) {
		url = novaUrl;
		conexao = null;
	}

	public static Connection getConnection() throws SQLException {
		if (conexao == null) {
			conexao = DriverManager.getConnection(url, "sa", "");
			conexao.createStatement().execute("RUNSCRIPT FROM 'classpath:schema.sql'");
		}
		return conexao;
	}

	public static <T> List<T> listar(String sql, Leitor<T> leitor, Object... parametros) {
		try (PreparedStatement ps = getConnection().prepareStatement(sql)) {
			for (int i = 0; i < parametros.length; i++) {
				ps.setObject(i + 1, parametros[i]);
			}
			List<T> lista = new ArrayList<>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					lista.add(leitor.ler(rs));
				}
			}
			return lista;
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public static <T> T get(String sql, Leitor<T> leitor, Object... parametros) {
		List<T> lista = listar(sql, leitor, parametros);
		return lista.isEmpty() ? null : lista.get(0);
	}
}
