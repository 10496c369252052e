// Stand-in for ESAC's absi library, which no registry serves: only the members this project calls.
package esac.archive.absi.persistence;

/**
 * Gives DAOs access to the service that was started last.
 */
public final class DAOServiceProvider {

    private static IDAOService daoService;

    private DAOServiceProvider() {
    }

    static void setDaoService(IDAOService service) {
        daoService = service;
    }

    public static IDAOService getDaoService() {
        return daoService;
    }
}
