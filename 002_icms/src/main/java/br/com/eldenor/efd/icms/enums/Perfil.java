package br.com.eldenor.efd.icms.enums;

public enum Perfil {
	PERFIL_A, PERFIL_B, PERFIL_C;

	/** Index in the combo's order A, B, C. */
	public static Perfil getTipoPerfil(int index) { return values()[index]; }
}
