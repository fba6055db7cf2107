package es.brararex.elfutbolisto;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "es.brararex.elfutbolisto.permission.C2D_MESSAGE";
    }
}
