package dao;

/**
 * A DAO without queries: the repository fetches it but calls nothing on it.
 */
public interface ChildDataImageDao {
}
