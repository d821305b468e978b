package app.ui.rules;

/** Content of the traffic screen's totals card: upload and download bytes (TrafficCards.TransferBytes). */
public final class TransferBytesLambda implements l8.f_2 {
    public final long uploadBytes;
    public final long downloadBytes;

    public TransferBytesLambda(long uploadBytes, long downloadBytes) {
        this.uploadBytes = uploadBytes;
        this.downloadBytes = downloadBytes;
    }

    @Override
    public final Object f(Object scope, Object composer, Object changed) {
        TrafficCards.TransferBytes(uploadBytes, downloadBytes, (s0.o_2) composer, 0);
        return x7.m_2.a;
    }
}
