package at.cyvovio.l1videolibrary.config;

/**
 * A configuration that resolves its own result; the stream process calls resolveYourself on its
 * background thread.
 */
public abstract class L1VideoAbstractConfiguration extends L1VideoConfiguration {

    protected L1VideoAbstractConfiguration(VideoSpecificDataBuilder builder) {
        super(builder);
    }

    public abstract at.cyvovio.l1videolibrary.result.L1VideoProcessResult resolveYourself();
}
