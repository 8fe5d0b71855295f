package wellevia.client;

import java.io.InputStream;

public interface IShaderPack {
    String getName();

    InputStream getResourceAsStream(String resName);

    boolean hasDirectory(String name);

    void close();
}
