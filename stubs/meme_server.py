# Stand-in for the app's meme server, which cannot be had: a small in-memory server answering the calls
# of network.MemeApi (POST meme/create, meme/fetch, meme/count, meme/report), the memes' images and the
# drawer's web pages. Python 3 standard library only. Run: python3 stubs/meme_server.py (127.0.0.1:8765).
import hashlib
import json
import signal
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

HOST, PORT, PAGE_SIZE = "127.0.0.1", 8765, 10
BASE = "http://%s:%d" % (HOST, PORT)
PAGES = ["preview", "quick", "character", "coin", "power", "template", "voice", "text"]
memes = []  # oldest first; each a dict of the meme's state
lock = threading.Lock()


def png(rgb, size=64):
    """A solid size x size RGB PNG of colour rgb."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = (b"\x00" + bytes(rgb) * size) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def as_json(meme):
    return {"id": meme["id"], "imageUrl": "%s/images/%s.png" % (BASE, meme["id"]),
            "shareCount": meme["shares"], "viewCount": meme["likes"], "downloadCount": meme["downloads"]}


def find(meme_id):
    return next((m for m in memes if m["id"] == meme_id), None)


def create(body):
    prompt = str(body.get("prompt") or "").strip()
    if not prompt:
        return 400, {"error": "blank prompt"}
    meme = {"id": str(len(memes) + 1), "prompt": prompt, "likes": 0, "shares": 0, "downloads": 0,
            "reports": 0, "image": png(hashlib.sha256(prompt.encode()).digest()[:3])}
    memes.append(meme)
    return 200, as_json(meme)


def fetch(body):
    ordered = memes[::-1]  # newest first
    if body.get("trending"):
        ordered.sort(key=lambda m: m["likes"] + m["shares"] + m["downloads"], reverse=True)
    skip = max(int(body.get("skip") or 0), 0)
    return 200, [as_json(m) for m in ordered[skip:skip + PAGE_SIZE]]


def count(body):
    meme, kind = find(body.get("id")), body.get("type")
    if meme is None:
        return 404, {"error": "no such meme"}
    if kind == "like":
        meme["likes"] = 1 - meme["likes"]  # one user: a like toggles
        return 200, {"liked": meme["likes"] == 1}
    if kind in ("share", "download"):
        meme[kind + "s"] += 1
        return 200, as_json(meme)
    return 400, {"error": "unknown type"}


def report(body):
    meme = find(body.get("id"))
    if meme is None:
        return 404, {"error": "no such meme"}
    meme["reports"] += 1
    return 200, {"report": meme["reports"] == 1}


CALLS = {"/meme/create": create, "/meme/fetch": fetch, "/meme/count": count, "/meme/report": report}


class Handler(BaseHTTPRequestHandler):
    def send(self, status, data, kind="application/json"):
        if not isinstance(data, bytes):
            data = json.dumps(data).encode()
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        call = CALLS.get(urlsplit(self.path).path)
        if call is None:
            return self.send(404, {"error": "no such call"})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"{}")
        except ValueError:
            return self.send(400, {"error": "body is not JSON"})
        if not isinstance(body, dict):
            return self.send(400, {"error": "body is not an object"})
        if not str(body.get("token") or "").strip():
            return self.send(401, {"error": "missing token"})
        with lock:
            try:
                status, answer = call(body)
            except (TypeError, ValueError):
                status, answer = 400, {"error": "malformed field"}
        self.send(status, answer)

    def do_GET(self):
        path = urlsplit(self.path).path
        if path.startswith("/images/") and path.endswith(".png"):
            with lock:
                meme = find(path[len("/images/"):-len(".png")])
            if meme is not None:
                return self.send(200, meme["image"], "image/png")
        elif path.startswith("/pages/") and path[len("/pages/"):] in PAGES:
            name = path[len("/pages/"):]
            html = "<html><head><title>%s</title></head><body><h1>%s</h1><p>The %s page of the meme generator.</p></body></html>"
            return self.send(200, (html % (name, name.capitalize(), name)).encode(), "text/html; charset=utf-8")
        self.send(404, {"error": "not found"})


if __name__ == "__main__":
    server = ThreadingHTTPServer((HOST, PORT), Handler)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
